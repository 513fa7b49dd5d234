/*
 * Two static methods convert HispostunderwrtBean to a Record of hispostunderwrt@cunderwrite and
 * back by delegating to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HispostunderwrtBean and a Record of hispostunderwrt@cunderwrite.
public class HispostunderwrtRecord {
	public static Record getRecord(HispostunderwrtBean bean) {
		return BeanRecord.toRecord(bean, "hispostunderwrt@cunderwrite");
	}

	public static HispostunderwrtBean getHispostunderwrtBean(Record record) {
		// The cast assumes toBean returns the requested class.
		return (HispostunderwrtBean) BeanRecord.toBean(record, HispostunderwrtBean.class);
	}
}
