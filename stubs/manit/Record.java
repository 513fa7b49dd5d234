package manit;

import java.nio.charset.Charset;

/**
 * Stand-in for the Masic framework's record buffer: one value per field of a Layout, each kept
 * normalised to the layout (text padded right with spaces or cut, numbers right-aligned and
 * zero-filled). get of a field the layout lacks throws, naming the field; a record never given a
 * layout reads blank.
 */
public class Record
{
	static final Charset TIS = Charset.forName("TIS-620");

	protected Layout layout;
	protected String[] value;

	public Record()
	{
	}

	public Record(Layout l)
	{
		setLayout(l);
	}

	public void setLayout(Layout l)
	{
		layout = l;
		setBuffer();
	}

	/** Gives every field its empty value (spaces, or zeros for numbers). */
	public void setBuffer()
	{
		if (layout == null)
			layout = new Layout();
		value = new String[layout.fieldCount()];
		for (int i = 0; i < value.length; i++)
			value[i] = layout.normalise(i, "");
	}

	public Layout layout()
	{
		return layout;
	}

	Layout must()
	{
		if (layout == null)
			throw new IllegalStateException("record has no layout");
		if (value == null || value.length != layout.fieldCount())
			setBuffer();
		return layout;
	}

	public String get(String field)
	{
		// a record never given a layout (a new Record() left after a miss) reads blank
		if (layout == null)
			return "";
		return value[must().indexOf(field, true)];
	}

	public String get(int i)
	{
		must();
		return value[i];
	}

	public void set(String field, String v)
	{
		int i = must().indexOf(field, true);
		value[i] = layout.normalise(i, v);
	}

	/** Fills every field with the character c. */
	public void set(char c)
	{
		must();
		for (int i = 0; i < value.length; i++) {
			StringBuffer b = new StringBuffer();
			for (int j = layout.length(i); j > 0; j--)
				b.append(c);
			value[i] = c == ' ' ? b.toString() : layout.normalise(i, b.toString());
		}
	}

	/** Sets the fields in layout order from values (missing ones left as they are). */
	public void set(String[] values)
	{
		must();
		for (int i = 0; i < value.length && i < values.length; i++)
			value[i] = layout.normalise(i, values[i]);
	}

	/** Copies r's values into this record (see below which). */
	public void set(Record r)
	{
		must();
		// a record laid out the same way (field types and lengths in order) is copied as it lies,
		// whatever its fields are named; any other, field by field of the same name
		boolean same = r.layout != null && r.layout.fieldCount() == layout.fieldCount();
		for (int i = 0; same && i < layout.fieldCount(); i++)
			same = layout.type(i) == r.layout.type(i) && layout.length(i) == r.layout.length(i)
					&& layout.decimal(i) == r.layout.decimal(i);
		for (int i = 0; i < value.length; i++) {
			String n = layout.name(i);
			if (same)
				value[i] = r.value[i];
			else if (r.layout != null && r.layout.hasField(n))
				value[i] = layout.normalise(i, r.get(n));
		}
	}

	/** Copies this record's values into r, as set(Record) does. */
	public void copyTo(Record r)
	{
		r.set(this);
	}

	public String[] fieldName()
	{
		return must().fieldName();
	}

	/** Same layout shape as r: the same fields, in order, of the same type and length. */
	public boolean match(Record r)
	{
		Layout a = must(), b = r.must();
		if (a.fieldCount() != b.fieldCount())
			return false;
		for (int i = 0; i < a.fieldCount(); i++)
			if (!a.name(i).equals(b.name(i)) || a.type(i) != b.type(i) || a.length(i) != b.length(i)
					|| a.decimal(i) != b.decimal(i))
				return false;
		return true;
	}

	/** A plain record holding this record's layout and values. */
	public Record copy()
	{
		Record r = new Record();
		r.layout = must();
		r.value = value.clone();
		return r;
	}

	public int recordSize()
	{
		return must().recordSize();
	}

	/** The record as TIS-620 bytes, fields fixed width in layout order. */
	public byte[] getBytes()
	{
		must();
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < value.length; i++)
			b.append(value[i]);
		return b.toString().getBytes(TIS);
	}

	/** Reads the fields from TIS-620 bytes laid out as getBytes writes them. */
	public void putBytes(byte[] b)
	{
		must();
		String s = new String(b, TIS);
		int p = 0;
		for (int i = 0; i < value.length; i++) {
			int len = layout.length(i);
			String v = p >= s.length() ? "" : s.substring(p, Math.min(s.length(), p + len));
			value[i] = layout.normalise(i, v);
			p += len;
		}
	}

	public String toString()
	{
		if (layout == null)
			return "";
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < value.length; i++) {
			if (i > 0)
				b.append('|');
			b.append(value[i]);
		}
		return b.toString();
	}
}
