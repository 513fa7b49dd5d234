// Stand-in for the framework's number field (manit.Nfield): a Tfield, right-aligned, that takes
// digits, sign, point and thousands commas only; getText gives the number without commas.
package manit;

import javax.swing.JTextField;

public class Nfield extends Tfield
{
	int decimals;

	public Nfield(int decimals)
	{
		super();
		this.decimals = decimals;
		setHorizontalAlignment(JTextField.RIGHT);
	}

	protected boolean accept(char c)
	{
		return (c >= '0' && c <= '9') || c == '-' || c == ',' || (c == '.' && decimals > 0);
	}

	public String getText()
	{
		String t = super.getText();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < t.length(); i++)
			if (t.charAt(i) != ',')
				sb.append(t.charAt(i));
		return sb.toString();
	}
}
