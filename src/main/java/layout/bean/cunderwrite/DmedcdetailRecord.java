/*
 * Holds two static delegations to BeanRecord, using the layout name "dmedcdetail@cunderwrite" for
 * getRecord and a cast to DmedcdetailBean for the reverse call.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmedcdetailBean and a Record of dmedcdetail@cunderwrite.
public class DmedcdetailRecord {
	public static Record getRecord(DmedcdetailBean bean) {
		return BeanRecord.toRecord(bean, "dmedcdetail@cunderwrite");
	}

	public static DmedcdetailBean getDmedcdetailBean(Record record) {
		return (DmedcdetailBean) BeanRecord.toBean(record, DmedcdetailBean.class);
	}
}
