/*
 * Both static methods delegate to BeanRecord: getRecord passes the layout name
 * "endorsed@cunderwrite", and getEndorsedBean casts BeanRecord's result to EndorsedBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EndorsedBean and a Record of endorsed@cunderwrite.
public class EndorsedRecord {
	public static Record getRecord(EndorsedBean bean) {
		return BeanRecord.toRecord(bean, "endorsed@cunderwrite");
	}

	public static EndorsedBean getEndorsedBean(Record record) {
		return (EndorsedBean) BeanRecord.toBean(record, EndorsedBean.class);
	}
}
