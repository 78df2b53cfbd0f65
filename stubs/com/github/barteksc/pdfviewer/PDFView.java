// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer), a PDF renderer that no
// registry serves: it renders nothing; load() shows the file's name. The configurator
// takes every option the screens set and ignores it.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PDFView extends TextView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Does nothing in this stub, whereas the library's PDFView zooms so the given page fills the
     * view's width.
     */
    public void fitToWidth(int page) {
    }

    public class Configurator {
        private final File source;

        private Configurator(File source) {
            this.source = source;
        }

        public Configurator defaultPage(int page) { return this; }
        public Configurator password(String password) { return this; }
        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator swipeHorizontal(boolean horizontal) { return this; }
        public Configurator enableDoubletap(boolean enable) { return this; }
        public Configurator enableAnnotationRendering(boolean enable) { return this; }
        public Configurator enableAntialiasing(boolean enable) { return this; }
        public Configurator scrollHandle(DefaultScrollHandle handle) { return this; }
        public Configurator spacing(int spacing) { return this; }
        public Configurator autoSpacing(boolean autoSpacing) { return this; }
        public Configurator pageFitPolicy(FitPolicy policy) { return this; }
        public Configurator fitEachPage(boolean fitEachPage) { return this; }
        public Configurator pageSnap(boolean pageSnap) { return this; }
        public Configurator pageFling(boolean pageFling) { return this; }
        public Configurator nightMode(boolean nightMode) { return this; }

        public void load() {
            setText(source.getName());
        }
    }
}
