/*
 * Maps a LoyaltycustomerBean to and from a Record through BeanRecord, using the layout name
 * loyaltycustomer@cunderwrite one way and the bean class the other.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LoyaltycustomerBean and a Record of loyaltycustomer@cunderwrite.
public class LoyaltycustomerRecord {
	public static Record getRecord(LoyaltycustomerBean bean) {
		return BeanRecord.toRecord(bean, "loyaltycustomer@cunderwrite");
	}

	public static LoyaltycustomerBean getLoyaltycustomerBean(Record record) {
		return (LoyaltycustomerBean) BeanRecord.toBean(record, LoyaltycustomerBean.class);
	}
}
