/*
 * Both methods delegate to BeanRecord. getDependentBean's cast succeeds only if toBean returns a
 * DependentBean; otherwise it throws ClassCastException.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DependentBean and a Record of dependent@mstpolicy.
public class DependentRecord {
	public static Record getRecord(DependentBean bean) {
		return BeanRecord.toRecord(bean, "dependent@mstpolicy");
	}

	public static DependentBean getDependentBean(Record record) {
		return (DependentBean) BeanRecord.toBean(record, DependentBean.class);
	}
}
