package utility.support;

import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Named groups of codes (branches, title codes, relationship codes, ...) that the program tests
 * by name but never lists: read from the resource utility/codegroups.properties, a system
 * property of the same key winning. Values are space- or comma-separated codes.
 */
public class CodeGroups {

	/**
	 * Loaded once on first use and kept for the life of the class.
	 */
	static Properties props = null;

	/**
	 * synchronized so two threads cannot both load the file.
	 */
	static synchronized Properties props()
	{
		if (props == null) {
			props = new Properties();
			try {
				InputStream in = CodeGroups.class.getClassLoader().getResourceAsStream("utility/codegroups.properties");
				// With no resource, or a failed load, every group is empty unless a system
				// property names it.
				if (in != null) {
					props.load(in);
					in.close();
				}
			} catch (Exception e) {
			}
		}
		return props;
	}

	/** The codes of a group. */
	public static String[] codes(String group)
	{
		// The system property is read on every call, so it can change at run time; "" when neither
		// source holds the group.
		String v = System.getProperty(group, props().getProperty(group, ""));
		// "B01, B02 B03" gives B01, B02, B03.
		StringTokenizer t = new StringTokenizer(v, " ,");
		String[] s = new String[t.countTokens()];
		for (int i = 0; i < s.length; i++)
			s[i] = t.nextToken();
		return s;
	}

	/** True when code (trimmed) is in the group. */
	public static boolean in(String group, String code)
	{
		if (code == null)
			return false;
		String c = code.trim();
		String[] s = codes(group);
		for (int i = 0; i < s.length; i++)
			if (s[i].equals(c))
				return true;
		return false;
	}
}
