/*
 * Converts between nbapplication@cbranch records and NbapplicationBean objects purely through
 * BeanRecord, passing the layout name one way and the bean class the other.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbapplicationBean and a Record of nbapplication@cbranch.
public class NbapplicationRecord {
	public static Record getRecord(NbapplicationBean bean) {
		return BeanRecord.toRecord(bean, "nbapplication@cbranch");
	}

	public static NbapplicationBean getNbapplicationBean(Record record) {
		return (NbapplicationBean) BeanRecord.toBean(record, NbapplicationBean.class);
	}
}
