// Stand-in for the framework's input field bound to a table field (manit.ISfield): a Tfield that
// knows the field name it edits and which component takes the focus after Enter.
package manit;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ISfield extends Tfield
{
	String fieldName;
	Component next;

	public ISfield()
	{
		this("");
	}

	public ISfield(String fieldName)
	{
		super();
		this.fieldName = fieldName;
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				if (next != null)
					next.requestFocus();
			}
		});
	}

	public String getFieldName()
	{
		return fieldName;
	}

	public void setFocusNext(Component c)
	{
		next = c;
	}
}
