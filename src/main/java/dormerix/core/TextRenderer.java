package dormerix.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import dormerix.graphics.SpriteDrawer;

// Draws text, and holds the texts of every language
public class TextRenderer
{
	// One table of KEY=text lines per language
	private Vector tables = new Vector();

	// Constructor: loads /lang_0.txt, /lang_1.txt, ... up to the first one missing
	public TextRenderer() {
		InputStream in;
		while ((in = getClass().getResourceAsStream("/lang_" + tables.size() + ".txt")) != null) {
			Hashtable table = new Hashtable();
			StringBuffer line = new StringBuffer();
			try {
				InputStreamReader reader = new InputStreamReader(in, "UTF-8");
				for (int c = 0; c != -1; ) {
					c = reader.read();
					if (c == '\n' || c == -1) {
						String text = line.toString();
						if (text.indexOf('=') > 0)
							table.put(text.substring(0, text.indexOf('=')), text.substring(text.indexOf('=') + 1));
						line.setLength(0);
					} else if (c != '\r') {
						line.append((char) c);
					}
				}
				in.close();
			} catch (IOException e) {
			}
			tables.addElement(table);
		}
	}

	public int getLanguageCount() {
		return tables.size();
	}

	// Text of a key in a language; the key itself when missing
	public String get(int language, String key) {
		String text = (String) ((Hashtable) tables.elementAt(language)).get(key);
		return text != null ? text : key;
	}

	public String getText(int language, String key) { return get(language, key); }

	// Text to show in the number font
	public String format(String text) {
		return text;
	}

	public String formatString(String text) { return format(text); }

	public int getHeight() {
		return getFont(0).getHeight();
	}

	public int getLineHeight() {
		return getHeight() + 2;
	}

	public int getSpacing() {
		return getLineHeight();
	}

	// Font of a style number
	private static Font getFont(int style) {
		return Font.getFont(Font.FACE_PROPORTIONAL, style, Font.SIZE_SMALL);
	}

	// Draw white text with a dark shadow at a MIDP anchor (vertical centre allowed)
	public static void drawString(String text, int x, int y, int anchor, int style) {
		Font font = getFont(style);
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= font.getHeight() / 2;
			anchor += Graphics.TOP - Graphics.VCENTER;
		}
		SpriteDrawer.graphics.setFont(font);
		SpriteDrawer.graphics.setColor(0);
		SpriteDrawer.graphics.drawString(text, x + 1, y + 1, anchor);
		SpriteDrawer.graphics.setColor(0xFFFFFF);
		SpriteDrawer.graphics.drawString(text, x, y, anchor);
	}

	public static void drawText(String text, int x, int y, int anchor, int style) { drawString(text, x, y, anchor, style); }

	public static void draw(String text, int x, int y, int anchor, int style) { drawString(text, x, y, anchor, style); }

	// Split text into lines at the separator and at \u00FF, and wrap them to a width
	public static Vector wrap(String text, String separator, int width, int style) {
		Font font = getFont(style);
		Vector lines = new Vector();
		String line = "";
		for (int i = 0; i <= text.length(); ) {
			int end = i;
			while (end < text.length() && " \u00FF".indexOf(text.charAt(end)) < 0 && !text.startsWith(separator, end))
				end++;
			String word = text.substring(i, end);
			if (line.length() > 0 && font.stringWidth(line + " " + word) > width) {
				lines.addElement(line);
				line = word;
			} else {
				line = line.length() > 0 ? line + " " + word : word;
			}
			if (end == text.length() || text.charAt(end) != ' ') {
				lines.addElement(line);
				line = "";
			}
			i = end + (text.startsWith(separator, end) ? separator.length() : 1);
		}
		return lines;
	}

	public static Vector wrapText(String text, String separator, int width, int style) { return wrap(text, separator, width, style); }

	// Draw lines centred below y
	public static void drawLines(Vector lines, int x, int y) {
		for (int i = 0; i < lines.size(); i++)
			drawString((String) lines.elementAt(i), x, y + i * Game.font.getLineHeight(), Graphics.TOP | Graphics.HCENTER, 0);
	}
}
