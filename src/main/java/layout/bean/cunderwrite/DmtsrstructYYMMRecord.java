/*
 * toRecord is handed the layout name dmtsrstructYYMM@cunderwrite, whereas toBean is given only the
 * bean class, so the two directions are keyed differently.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmtsrstructYYMMBean and a Record of dmtsrstructYYMM@cunderwrite.
public class DmtsrstructYYMMRecord {
	public static Record getRecord(DmtsrstructYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmtsrstructYYMM@cunderwrite");
	}

	public static DmtsrstructYYMMBean getDmtsrstructYYMMBean(Record record) {
		return (DmtsrstructYYMMBean) BeanRecord.toBean(record, DmtsrstructYYMMBean.class);
	}
}
