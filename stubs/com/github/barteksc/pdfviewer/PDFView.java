/*
 * Stand-in for the PDF viewer com.github.barteksc.pdfviewer.PDFView: a renderer, not rebuilt here,
 * whose native PDF library doesn't load on the JVM. It draws no page. load() hands the stream and
 * the password to PDFBox, then reports the first render with the page count and the first page's
 * size, and page 0. A document that PDFBox can't open loads nothing and reports nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; in the library it switches rendering to higher-quality bitmaps.
     */
    public void useBestQuality(boolean bestQuality) {
    }

    public void fitToWidth() {
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;
        private String password;
        private OnPageChangeListener onPageChangeListener;
        private OnRenderListener onRenderListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            this.onRenderListener = listener;
            return this;
        }

        /**
         * Runs on the calling thread, so the listeners fire before load returns. The library's
         * load decodes the document in a background task and reports afterwards.
         */
        public void load() {
            int pageCount;
            PDRectangle size;
            try (InputStream in = stream; PDDocument document = Loader.loadPDF(in.readAllBytes(), password)) {
                pageCount = document.getNumberOfPages();
                size = document.getPage(0).getMediaBox();
            } catch (IOException e) {
                return;
            }
            if (onRenderListener != null) {
                onRenderListener.onInitiallyRendered(pageCount, size.getWidth(), size.getHeight());
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(0, pageCount);
            }
        }
    }
}
