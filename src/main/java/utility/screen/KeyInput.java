package utility.screen;

/**
 * KeyInput of package utility.screen: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class KeyInput {

	public KeyInput()
	{
	}

	public KeyInput(int a0, Object a1, String a2)
	{
	}

	public String buildScreen()
	{
		return "";
	}

	public boolean currkey()
	{
		return false;
	}

	public String keyObject(int a0, String[] a1)
	{
		return "";
	}

	public String[] keybuffer()
	{
		return new String[0];
	}

	public String setLimit(int a0, int a1, int a2)
	{
		return "";
	}

	public String setValue(int a0, String[] a1)
	{
		return "";
	}

	public String showme()
	{
		return "";
	}
}
