/*
 * Stand-in for the PDF viewer's page listener. See PDFView.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
