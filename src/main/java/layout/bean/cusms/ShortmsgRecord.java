package layout.bean.cusms;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ShortmsgBean and a Record of shortmsg@cusms.
public class ShortmsgRecord {
	/**
	 * Passes the bean with the literal layout name shortmsg@cusms; no field is checked or changed
	 * here.
	 */
	public static Record getRecord(ShortmsgBean bean) {
		return BeanRecord.toRecord(bean, "shortmsg@cusms");
	}

	public static ShortmsgBean getShortmsgBean(Record record) {
		return (ShortmsgBean) BeanRecord.toBean(record, ShortmsgBean.class);
	}
}
