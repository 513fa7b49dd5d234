/*
 * Converts HisimpairmentBean to a Record of the hisimpairment@cunderwrite layout and back, both
 * through BeanRecord, with a cast on the way back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HisimpairmentBean and a Record of hisimpairment@cunderwrite.
public class HisimpairmentRecord {
	public static Record getRecord(HisimpairmentBean bean) {
		return BeanRecord.toRecord(bean, "hisimpairment@cunderwrite");
	}

	public static HisimpairmentBean getHisimpairmentBean(Record record) {
		return (HisimpairmentBean) BeanRecord.toBean(record, HisimpairmentBean.class);
	}
}
