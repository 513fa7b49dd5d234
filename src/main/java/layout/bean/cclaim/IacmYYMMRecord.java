package layout.bean.cclaim;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between IacmYYMMBean and a Record of iacmYYMM@cclaim.
public class IacmYYMMRecord {
	/**
	 * The layout name literal is passed exactly as written, YYMM included.
	 */
	public static Record getRecord(IacmYYMMBean bean) {
		return BeanRecord.toRecord(bean, "iacmYYMM@cclaim");
	}

	public static IacmYYMMBean getIacmYYMMBean(Record record) {
		return (IacmYYMMBean) BeanRecord.toBean(record, IacmYYMMBean.class);
	}
}
