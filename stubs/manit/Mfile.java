// Stand-in for the framework's view-to-file renderer (manit.Mfile): writes the kept pages of a view
// to a stream, one line per drawing (UTF-8), so a client can draw it again: a page opens with
// "P<tab>number"; text is "T<tab>x<tab>y<tab>align<tab>text"; lines "L<tab>x<tab>y<tab>toX<tab>toY";
// rectangles "R<tab>x<tab>y<tab>w<tab>h"; images "I<tab>x<tab>y<tab>w<tab>h" (centimetres); before
// a text whose font differs from the page's last one, "F<tab>family<tab>style<tab>size" (style as
// java.awt.Font: 0 plain, 1 bold, 2 italic, 3 both; size in points as the report gave it).
package manit;

import java.awt.Font;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class Mfile
{
	OutputStream out;

	public Mfile(OutputStream out)
	{
		this.out = out;
	}

	public void render(Mview view) throws IOException
	{
		render(view, 0, view.getPageCount() - 1);
	}

	/** Writes pages from to to (0-based, inclusive). */
	public void render(Mview view, int from, int to) throws IOException
	{
		StringBuffer sb = new StringBuffer();
		for (int p = Math.max(from, 0); p <= to && p < view.pages.size(); p++)
		{
			sb.append("P\t").append(p + 1).append('\n');
			Vector ops = (Vector) view.pages.elementAt(p);
			Font font = null;
			for (int i = 0; i < ops.size(); i++)
			{
				Mview.Op o = (Mview.Op) ops.elementAt(i);
				if (o.kind == 'T' && o.font != null && !o.font.equals(font)) {
					font = o.font;
					sb.append("F\t").append(font.getFamily()).append('\t').append(font.getStyle())
						.append('\t').append(font.getSize2D()).append('\n');
				}
				sb.append(o.kind).append('\t').append(o.x).append('\t').append(o.y).append('\t');
				if (o.kind == 'T')
					sb.append(o.align).append('\t').append(o.text.replace('\n', ' '));
				else
					sb.append(o.w).append('\t').append(o.h);
				sb.append('\n');
			}
		}
		out.write(sb.toString().getBytes("UTF-8"));
		out.flush();
	}
}
