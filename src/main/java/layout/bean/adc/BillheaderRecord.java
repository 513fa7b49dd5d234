/*
 * Wraps a billheader@adc Record in a subclass. The bean goes through BeanRecord into a plain
 * Record, and each value is then copied by field name into a new BillheaderRecord of the same
 * layout.
 */
package layout.bean.adc;

import manit.Layout;
import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// A Record of billheader@adc made from a BillheaderBean, and back.
public class BillheaderRecord extends Record {
	public BillheaderRecord(Layout layout) {
		super(layout);
	}

	public static BillheaderRecord getRecord(BillheaderBean bean) {
		Record r = BeanRecord.toRecord(bean, "billheader@adc");
		// A null from toRecord is returned as null.
		if (r == null)
			return null;
		BillheaderRecord x = new BillheaderRecord(r.layout());
		String[] f = r.layout().fieldName();
		for (int i = 0; i < f.length; i++)
			x.set(f[i], r.get(f[i]));
		return x;
	}

	public static BillheaderBean getBillheaderBean(Record record) {
		return (BillheaderBean) BeanRecord.toBean(record, BillheaderBean.class);
	}
}
