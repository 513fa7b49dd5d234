/*
 * Stateless converter: getRecord sends the bean and its layout name to BeanRecord.toRecord, and
 * getMotherYYMMBean casts what BeanRecord.toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between MotherYYMMBean and a Record of motherYYMM@cunderwrite.
public class MotherYYMMRecord {
	public static Record getRecord(MotherYYMMBean bean) {
		return BeanRecord.toRecord(bean, "motherYYMM@cunderwrite");
	}

	public static MotherYYMMBean getMotherYYMMBean(Record record) {
		return (MotherYYMMBean) BeanRecord.toBean(record, MotherYYMMBean.class);
	}
}
