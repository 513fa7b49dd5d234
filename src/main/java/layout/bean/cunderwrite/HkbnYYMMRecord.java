/*
 * Supplies the hkbnYYMM@cunderwrite layout name and the HkbnYYMMBean class to BeanRecord, so a row
 * can be read into the bean or written from it.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HkbnYYMMBean and a Record of hkbnYYMM@cunderwrite.
public class HkbnYYMMRecord {
	public static Record getRecord(HkbnYYMMBean bean) {
		return BeanRecord.toRecord(bean, "hkbnYYMM@cunderwrite");
	}

	public static HkbnYYMMBean getHkbnYYMMBean(Record record) {
		return (HkbnYYMMBean) BeanRecord.toBean(record, HkbnYYMMBean.class);
	}
}
