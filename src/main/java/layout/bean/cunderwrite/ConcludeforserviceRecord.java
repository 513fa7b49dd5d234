package layout.bean.cunderwrite;

import manit.Layout;
import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// A Record of concludeforservice@cunderwrite that stands for its ConcludeforserviceBean: ExtraToService
// sets fields on the record, reads addStatus back from the bean and sets nonProtectMed on the bean before
// it turns the record into the bean it inserts. A field set on the record is set on the bean too, and the
// bean of such a record is that bean.
public class ConcludeforserviceRecord extends Record {
	private ConcludeforserviceBean bean;

	public ConcludeforserviceRecord(Layout layout) {
		super(layout);
	}

	/**
	 * Returns null when toRecord does. The bean is bound only after x.set(r), so the copy never
	 * calls the bean's setters.
	 */
	public static Record getRecord(ConcludeforserviceBean bean) {
		Record r = BeanRecord.toRecord(bean, "concludeforservice@cunderwrite");
		if (r == null)
			return null;
		ConcludeforserviceRecord x = new ConcludeforserviceRecord(r.layout());
		x.set(r);
		x.bean = bean;
		return x;
	}

	public void set(String field, String v) {
		super.set(field, v);
		if (bean != null)
			try {
				// Forwards get(field), the value the record now holds, rather than v. For example,
				// field addStatus maps to setAddStatus. If the reflective call fails, the record
				// has already changed.
				bean.getClass().getMethod("set" + Character.toUpperCase(field.charAt(0)) + field.substring(1),
						new Class[] { String.class }).invoke(bean, new Object[] { get(field) });
			} catch (Exception e) {
				throw new RuntimeException("set " + field + ": " + e);
			}
	}

	public static ConcludeforserviceBean getConcludeforserviceBean(Record record) {
		// Returns the bound bean itself, not a copy, so edits to it show in that bean.
		if (record instanceof ConcludeforserviceRecord && ((ConcludeforserviceRecord) record).bean != null)
			return ((ConcludeforserviceRecord) record).bean;
		return (ConcludeforserviceBean) BeanRecord.toBean(record, ConcludeforserviceBean.class);
	}
}
