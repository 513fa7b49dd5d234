/*
 * Pairs NbaddressBean with the nbaddress@cbranch layout; each direction is a single BeanRecord
 * call, and the reverse one is cast to NbaddressBean.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbaddressBean and a Record of nbaddress@cbranch.
public class NbaddressRecord {
	public static Record getRecord(NbaddressBean bean) {
		return BeanRecord.toRecord(bean, "nbaddress@cbranch");
	}

	public static NbaddressBean getNbaddressBean(Record record) {
		return (NbaddressBean) BeanRecord.toBean(record, NbaddressBean.class);
	}
}
