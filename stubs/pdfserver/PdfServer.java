/*
 * Stand-in for the web server that the chapters' PDFs came from, which can't be had: a static file
 * server on this machine, serving the sample PDFs in stubs/pdfserver/files (made here, one small
 * blank document per chapter, for a few chapters only) at the port that the Deobfuscator
 * stand-in's chapter URLs name. A file that it has gives 200, any other 404.
 */
package pdfserver;

import com.sun.net.httpserver.HttpServer;

import io.michaelrocks.paranoid.Deobfuscator;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

public final class PdfServer {
    private static final File FILES = new File("stubs/pdfserver/files");

    private PdfServer() {
    }

    /** Starts the server; the caller stops it. */
    public static HttpServer start() throws IOException {
        int port = new URL(Deobfuscator.getString(48)).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(FILES, new File(exchange.getRequestURI().getPath()).getName());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
