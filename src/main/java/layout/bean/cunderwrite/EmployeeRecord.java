/*
 * getRecord builds a generic Record through BeanRecord for employee@cunderwrite, then copies each
 * named field into a new EmployeeRecord so callers get this subclass.
 */
package layout.bean.cunderwrite;

import manit.Layout;
import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// A Record of employee@cunderwrite made from a EmployeeBean, and back.
public class EmployeeRecord extends Record {
	public EmployeeRecord(Layout layout) {
		super(layout);
	}

	public static EmployeeRecord getRecord(EmployeeBean bean) {
		Record r = BeanRecord.toRecord(bean, "employee@cunderwrite");
		if (r == null)
			return null;
		// Taking the layout from the generic record means the loop below sets exactly the fields
		// that layout names.
		EmployeeRecord x = new EmployeeRecord(r.layout());
		String[] f = r.layout().fieldName();
		for (int i = 0; i < f.length; i++)
			x.set(f[i], r.get(f[i]));
		return x;
	}

	public static EmployeeBean getEmployeeBean(Record record) {
		return (EmployeeBean) BeanRecord.toBean(record, EmployeeBean.class);
	}
}
