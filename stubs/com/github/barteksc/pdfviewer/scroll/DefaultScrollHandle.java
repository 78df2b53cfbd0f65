// Stand-in for AndroidPdfViewer's DefaultScrollHandle (com.github.barteksc.pdfviewer), which no
// registry serves; the PDFView stand-in draws no scroll handle.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
