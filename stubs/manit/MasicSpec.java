package manit;

import java.util.Vector;

/**
 * Stand-in for the Masic framework's temp file spec: a layout and its keys. addKey(dup, ...) opens
 * a new key (dup true allows equal keys; the second flag is kept for the callers and not used) and
 * addSegment adds a field to the key opened last.
 */
public class MasicSpec
{
	Layout layout;
	Vector keys = new Vector();		// Vector of field names per key
	Vector dups = new Vector();

	/** A null layout (callers pass one for an unknown report type) gives a file with no fields. */
	public MasicSpec(Layout l)
	{
		layout = l == null ? new Layout() : l;
	}

	public void addKey(boolean dup, boolean descending)
	{
		keys.addElement(new Vector());
		dups.addElement(Boolean.valueOf(dup));
	}

	public void addSegment(String field)
	{
		if (keys.size() == 0)
			addKey(false, false);
		layout.indexOf(field, true);
		((Vector) keys.lastElement()).addElement(field);
	}

	/** Adds a whole key at once. */
	public void addKey(boolean dup, String[] fields)
	{
		addKey(dup, false);
		for (int i = 0; i < fields.length; i++)
			addSegment(fields[i]);
	}

	/** The layout with this spec's keys (the layout's own keys when the spec has none). */
	public Layout layout()
	{
		if (keys.size() == 0)
			return layout;
		Layout l = new Layout();
		for (int i = 0; i < layout.fieldCount(); i++)
			l.field(layout.name(i), layout.type(i), layout.length(i), layout.decimal(i));
		for (int k = 0; k < keys.size(); k++) {
			Vector v = (Vector) keys.elementAt(k);
			String[] f = new String[v.size()];
			v.copyInto(f);
			l.addKey(((Boolean) dups.elementAt(k)).booleanValue(), f);
		}
		return l;
	}
}
