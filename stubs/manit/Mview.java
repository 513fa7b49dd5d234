// Stand-in for the framework's report page view (manit.Mview): a report draws on the current page
// in centimetres from the top left (setLocation, drawText, lineTo, drawRect, drawImage) and keeps
// it with savePage; reset starts the next page empty. The kept pages print through
// java.awt.print.Printable (so renderers, PDF writers and printers take a view as a Printable).
// Text is placed with its top at the location: align -1 left of it, 0 centred on it, 1 right of it
// (trailing blanks of a padded value take no room there).
package manit;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.util.Vector;

import javax.imageio.ImageIO;

public class Mview implements Printable
{
	static final double CM = 72.0 / 2.54;		// points in a centimetre

	Vector pages = new Vector();	// of Vector of Op
	Vector page = new Vector();
	float x, y;
	Font font = Vfont.vfont();
	Color color = Color.black;
	Stroke stroke = new BasicStroke(0.5f);

	static class Op
	{
		char kind;		// 'T' text, 'L' line, 'R' rectangle, 'I' image
		float x, y, w, h;
		String text;
		int align;
		Image img;
		Font font;
		Color color;
		Stroke stroke;
	}

	public Mview()
	{
	}

	/** Empties the current page and moves to the top left. */
	public void reset()
	{
		page = new Vector();
		x = 0;
		y = 0;
	}

	/** Keeps the current page as the next page of the view (it stays current until reset). */
	public void savePage()
	{
		pages.addElement(new Vector(page));
	}

	public int getPageCount()
	{
		return pages.size();
	}

	public void setLocation(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public void setFont(Font f)
	{
		font = f;
	}

	public void setColor(Color c)
	{
		color = c;
	}

	public void setStroke(Stroke s)
	{
		stroke = s;
	}

	public void drawText(String text)
	{
		drawText(text, -1);
	}

	public void drawText(String text, int align)
	{
		Op o = op('T');
		o.text = text == null ? "" : text;
		o.align = align;
	}

	/** A line from the location to (x, y), which becomes the location. */
	public void lineTo(float x, float y)
	{
		Op o = op('L');
		o.w = x;
		o.h = y;
		this.x = x;
		this.y = y;
	}

	/** A rectangle w by h centimetres with its top left corner at the location. */
	public void drawRect(float w, float h)
	{
		Op o = op('R');
		o.w = w;
		o.h = h;
	}

	/** An image stretched to w by h centimetres, top left at the location. */
	public void drawImage(Image img, float w, float h)
	{
		Op o = op('I');
		o.img = img;
		o.w = w;
		o.h = h;
	}

	/** Reads an image file; null when it cannot be read. */
	public Image loadImage(String path)
	{
		try {
			return ImageIO.read(new File(path));
		}
		catch (Exception e) {
			return null;
		}
	}

	Op op(char kind)
	{
		Op o = new Op();
		o.kind = kind;
		o.x = x;
		o.y = y;
		o.font = font;
		o.color = color;
		o.stroke = stroke;
		page.addElement(o);
		return o;
	}

	/** Draws page pageIndex (0-based) in the printable area of the page format. */
	public int print(Graphics graphics, PageFormat pf, int pageIndex)
	{
		if (pageIndex < 0 || pageIndex >= pages.size())
			return NO_SUCH_PAGE;
		Graphics2D g = (Graphics2D) graphics;
		double ox = pf.getImageableX(), oy = pf.getImageableY();
		Vector ops = (Vector) pages.elementAt(pageIndex);
		for (int i = 0; i < ops.size(); i++) {
			Op o = (Op) ops.elementAt(i);
			g.setColor(o.color);
			g.setStroke(o.stroke);
			double px = ox + o.x * CM, py = oy + o.y * CM;
			switch (o.kind) {
			case 'T':
				g.setFont(Vfont.drawn(o.font));
				FontMetrics fm = g.getFontMetrics();
				String shown = o.text;
				int end = shown.length();
				while (end > 0 && shown.charAt(end - 1) == ' ')
					end--;
				double tw = fm.stringWidth(shown.substring(0, end));
				double tx = o.align < 0 ? px : o.align == 0 ? px - tw / 2 : px - tw;
				g.drawString(o.text, (float) tx, (float) (py + fm.getAscent()));
				break;
			case 'L':
				g.draw(new Line2D.Double(px, py, ox + o.w * CM, oy + o.h * CM));
				break;
			case 'R':
				g.draw(new Rectangle2D.Double(px, py, o.w * CM, o.h * CM));
				break;
			case 'I':
				if (o.img != null)
					g.drawImage(o.img, (int) px, (int) py, (int) (o.w * CM), (int) (o.h * CM), null);
				break;
			}
		}
		return PAGE_EXISTS;
	}
}
