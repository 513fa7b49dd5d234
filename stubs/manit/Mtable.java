// Stand-in for the framework's table (manit.Mtable), on Swing: a scrolled JTable with a header,
// an editor and width per column, columns marked editable or not, and the default values of a new
// row (a Boolean default makes a tick column). Rows are kept as the objects given.
package manit;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class Mtable extends JScrollPane
{
	JTable table;
	DefaultTableModel model;
	boolean[] editable;
	Object[] defaults;

	public Mtable(String[] header)
	{
		model = new DefaultTableModel(header, 0) {
			public boolean isCellEditable(int row, int col)
			{
				return editable == null || (col < editable.length && editable[col]);
			}
			public Class getColumnClass(int col)
			{
				if (defaults != null && col < defaults.length && defaults[col] instanceof Boolean)
					return Boolean.class;
				return Object.class;
			}
		};
		table = new JTable(model);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.getTableHeader().setReorderingAllowed(false);
		setViewportView(table);
	}

	public void setCellEditor(int col, Component editor)
	{
		DefaultCellEditor ed = null;
		if (editor instanceof JCheckBox)
			ed = new DefaultCellEditor((JCheckBox) editor);
		else if (editor instanceof JTextField)
			ed = new DefaultCellEditor((JTextField) editor);
		else if (editor instanceof JComboBox)
			ed = new DefaultCellEditor((JComboBox) editor);
		if (ed != null)
			table.getColumnModel().getColumn(col).setCellEditor(ed);
	}

	public void setColumnWidth(int col, int width)
	{
		table.getColumnModel().getColumn(col).setPreferredWidth(width);
	}

	public void setEditable(boolean[] flags)
	{
		editable = flags;
	}

	/** Default values of a new row, one per column. */
	public void initRow(Object[] values)
	{
		defaults = values;
	}

	public void appendRow(Object[] row)
	{
		model.addRow(fill(row));
	}

	public void insertRow(int at, Object[] row)
	{
		model.insertRow(at, fill(row));
	}

	public void deleteRow(int row)
	{
		stopEdit();
		model.removeRow(row);
	}

	public Object getCell(int row, int col)
	{
		return model.getValueAt(row, col);
	}

	public Object getValueAt(int row, int col)
	{
		return model.getValueAt(row, col);
	}

	public void setValueAt(Object value, int row, int col)
	{
		model.setValueAt(value, row, col);
	}

	public Object[] getRow(int row)
	{
		Object[] r = new Object[model.getColumnCount()];
		for (int i = 0; i < r.length; i++)
			r[i] = model.getValueAt(row, i);
		return r;
	}

	public int getRowCount()
	{
		return model.getRowCount();
	}

	public int getSelectedRow()
	{
		return table.getSelectedRow();
	}

	public JTableHeader getTableHeader()
	{
		return table.getTableHeader();
	}

	public void setSelectionMode(int mode)
	{
		table.setSelectionMode(mode);
	}

	/** Ends an edit in progress, keeping the value typed. */
	public void stopEdit()
	{
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
	}

	public void setForeground(Color c)
	{
		super.setForeground(c);
		if (table != null)
			table.setForeground(c);
	}

	public void setEnabled(boolean on)
	{
		super.setEnabled(on);
		if (table != null)
			table.setEnabled(on);
	}

	// A short row takes the column defaults for its missing cells.
	private Object[] fill(Object[] row)
	{
		int n = model.getColumnCount();
		if (row.length >= n)
			return row;
		Object[] r = new Object[n];
		for (int i = 0; i < n; i++)
			r[i] = i < row.length ? row[i] : (defaults != null && i < defaults.length ? defaults[i] : "");
		return r;
	}
}
