// Stand-in for the framework's text combo box (manit.TComboBox): a JComboBox of strings.
package manit;

import javax.swing.JComboBox;

public class TComboBox extends JComboBox
{
	public TComboBox()
	{
		super();
	}

	public void addItem(String item)
	{
		super.addItem(item);
	}
}
