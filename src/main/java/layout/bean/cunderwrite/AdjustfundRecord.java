/*
 * getRecord hands the bean and the adjustfund@cunderwrite layout name to BeanRecord, and
 * getAdjustfundBean reads a Record back through BeanRecord and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AdjustfundBean and a Record of adjustfund@cunderwrite.
public class AdjustfundRecord {
	public static Record getRecord(AdjustfundBean bean) {
		return BeanRecord.toRecord(bean, "adjustfund@cunderwrite");
	}

	public static AdjustfundBean getAdjustfundBean(Record record) {
		return (AdjustfundBean) BeanRecord.toBean(record, AdjustfundBean.class);
	}
}
