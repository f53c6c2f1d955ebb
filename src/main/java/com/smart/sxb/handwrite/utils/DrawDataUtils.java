/*
 * Keeps the board's two stroke lists in one shared instance and moves the shown strokes to and
 * from a small XML form. That form is a strokes root, one stroke element with color, width and
 * eraser attributes per stroke, and one p element with x and y per point. writeXMLData produces it
 * and structureReReadXMLData parses it back into saveDrawDataList. After that,
 * DrawView.drawFromData and addCommand show the loaded strokes and make them undoable.
 */
package com.smart.sxb.handwrite.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The strokes on the board (saveDrawDataList) and the ones undone (shearDrawDataList), written
 * next to the saved picture as XML so an answer can be drawn on again later.
 */
public class DrawDataUtils {

    /**
     * Created eagerly; the lists are final, and callers change only their contents.
     */
    private static final DrawDataUtils instance = new DrawDataUtils();
    private final List<DrawData> saveDrawDataList = new ArrayList<>();
    private final List<DrawData> shearDrawDataList = new ArrayList<>();

    public static DrawDataUtils getInstance() {
        return instance;
    }

    public List<DrawData> getSaveDrawDataList() {
        return saveDrawDataList;
    }

    public List<DrawData> getShearDrawDataList() {
        return shearDrawDataList;
    }

    /**
     * Reads the strokes saved in the XML file ("file://" path) back onto the board.
     */
    public void structureReReadXMLData(String uri) throws Exception {
        // Loading replaces the board instead of merging. Both lists are cleared before the file is
        // opened, so a file that cannot be read leaves the board empty and throws.
        saveDrawDataList.clear();
        shearDrawDataList.clear();
        try (InputStream in = new FileInputStream(uri.replace("file://", ""))) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            DrawData stroke = null;
            // Only start tags matter; each p is added to the most recent stroke, and a p that
            // comes before any stroke is skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("stroke".equals(parser.getName())) {
                    // A missing or malformed color or width throws NumberFormatException out of
                    // the method, with the strokes read so far kept; a missing eraser attribute
                    // reads as false.
                    stroke = new DrawData(Integer.parseInt(parser.getAttributeValue(null, "color")),
                            Float.parseFloat(parser.getAttributeValue(null, "width")),
                            Boolean.parseBoolean(parser.getAttributeValue(null, "eraser")));
                    saveDrawDataList.add(stroke);
                } else if ("p".equals(parser.getName()) && stroke != null) {
                    stroke.addPoint(Float.parseFloat(parser.getAttributeValue(null, "x")),
                            Float.parseFloat(parser.getAttributeValue(null, "y")));
                }
            }
        }
    }

    public void writeXMLData(File file) throws IOException {
        try (Writer out = new FileWriter(file)) {
            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<strokes>\n");
            for (DrawData stroke : saveDrawDataList) {
                out.write("<stroke color=\"" + stroke.color + "\" width=\"" + stroke.width + "\" eraser=\"" + stroke.eraser + "\">");
                // Writes one p element per x, y pair; the i + 1 bound skips a lone trailing value.
                for (int i = 0; i + 1 < stroke.points.size(); i += 2) {
                    out.write("<p x=\"" + stroke.points.get(i) + "\" y=\"" + stroke.points.get(i + 1) + "\"/>");
                }
                out.write("</stroke>\n");
            }
            out.write("</strokes>\n");
        }
    }
}
