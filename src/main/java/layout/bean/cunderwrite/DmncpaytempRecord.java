/*
 * getRecord passes the bean and the fixed layout name to BeanRecord.toRecord; getDmncpaytempBean
 * casts whatever BeanRecord.toBean returns to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmncpaytempBean and a Record of dmncpaytemp@cunderwrite.
public class DmncpaytempRecord {
	public static Record getRecord(DmncpaytempBean bean) {
		return BeanRecord.toRecord(bean, "dmncpaytemp@cunderwrite");
	}

	public static DmncpaytempBean getDmncpaytempBean(Record record) {
		return (DmncpaytempBean) BeanRecord.toBean(record, DmncpaytempBean.class);
	}
}
