/*
 * Two static helpers hand the work to BeanRecord: getRecord supplies the literal layout name and
 * getDmactivitydetailBean supplies the bean class; neither keeps any state.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmactivitydetailBean and a Record of dmactivitydetail@cunderwrite.
public class DmactivitydetailRecord {
	public static Record getRecord(DmactivitydetailBean bean) {
		return BeanRecord.toRecord(bean, "dmactivitydetail@cunderwrite");
	}

	public static DmactivitydetailBean getDmactivitydetailBean(Record record) {
		return (DmactivitydetailBean) BeanRecord.toBean(record, DmactivitydetailBean.class);
	}
}
