// Stand-in for the framework's month-year field (manit.MYfield): digits only, MMYY (4) or, with
// the flag, MMYYYY (6).
package manit;

public class MYfield extends Tfield
{
	public MYfield(boolean longYear)
	{
		super();
		setLimit(longYear ? 6 : 4);
	}

	protected boolean accept(char c)
	{
		return c >= '0' && c <= '9';
	}

	/** len characters from offs ("" where the text is shorter). */
	public String getText(int offs, int len)
	{
		String t = getText();
		if (offs >= t.length())
			return "";
		return t.substring(offs, Math.min(t.length(), offs + len));
	}
}
