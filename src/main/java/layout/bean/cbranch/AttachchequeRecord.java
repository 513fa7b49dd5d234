/*
 * Moves data between an AttachchequeBean and a Record of the layout attachcheque@cbranch,
 * delegating both the bean-to-record and the record-to-bean step to BeanRecord.
 */
package layout.bean.cbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AttachchequeBean and a Record of attachcheque@cbranch.
public class AttachchequeRecord {
	public static Record getRecord(AttachchequeBean bean) {
		return BeanRecord.toRecord(bean, "attachcheque@cbranch");
	}

	public static AttachchequeBean getAttachchequeBean(Record record) {
		return (AttachchequeBean) BeanRecord.toBean(record, AttachchequeBean.class);
	}
}
