/*
 * Stateless delegation to BeanRecord under the exclusive@mstpolicy name; getExclusiveBean relies
 * on toBean returning an ExclusiveBean for its cast.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ExclusiveBean and a Record of exclusive@mstpolicy.
public class ExclusiveRecord {
	public static Record getRecord(ExclusiveBean bean) {
		return BeanRecord.toRecord(bean, "exclusive@mstpolicy");
	}

	public static ExclusiveBean getExclusiveBean(Record record) {
		return (ExclusiveBean) BeanRecord.toBean(record, ExclusiveBean.class);
	}
}
