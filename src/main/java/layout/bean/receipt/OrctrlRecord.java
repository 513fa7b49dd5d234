package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OrctrlBean and a Record of orctrl@receipt.
public class OrctrlRecord {
	/**
	 * The layout name is passed verbatim to BeanRecord; nothing here checks it.
	 */
	public static Record getRecord(OrctrlBean bean) {
		return BeanRecord.toRecord(bean, "orctrl@receipt");
	}

	public static OrctrlBean getOrctrlBean(Record record) {
		return (OrctrlBean) BeanRecord.toBean(record, OrctrlBean.class);
	}
}
