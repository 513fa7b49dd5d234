// Stand-in for the framework's report font (manit.Vfont): a java.awt.Font of the family named by
// the setting vfont.name (default "SansSerif", which shows Thai where a Thai font is installed),
// 14 points unless said otherwise. Derived fonts stay Vfonts. The reports give sizes of the Thai
// report fonts they were laid out with, whose letters are smaller than a Latin font's of the same
// size: a report page draws its text at the size times the setting vfont.scale (default 0.7).
package manit;

import java.awt.Font;

public class Vfont extends Font
{
	public Vfont(int style, int size)
	{
		super(System.getProperty("vfont.name", "SansSerif"), style, size);
	}

	Vfont(Font f)
	{
		super(f.getAttributes());
	}

	public static Vfont vfont()
	{
		return vfont(Font.PLAIN, 14);
	}

	public static Vfont vfont(int style)
	{
		return vfont(style, 14);
	}

	public static Vfont vfont(int style, int size)
	{
		return new Vfont(style, size);
	}

	/** The font a report page draws for f: f at its size times vfont.scale. */
	public static Font drawn(Font f)
	{
		float scale = 0.7f;
		try {
			scale = Float.parseFloat(System.getProperty("vfont.scale", "0.7"));
		}
		catch (NumberFormatException e) {
		}
		return scale == 1f ? f : f.deriveFont(f.getSize2D() * scale);
	}

	/** The same font at another size. */
	public static Vfont fontSize(Vfont f, int size)
	{
		return f.deriveFont((float) size);
	}

	public Vfont deriveFont(float size)
	{
		return new Vfont(super.deriveFont(size));
	}

	public Vfont deriveFont(int style)
	{
		return new Vfont(super.deriveFont(style));
	}
}
