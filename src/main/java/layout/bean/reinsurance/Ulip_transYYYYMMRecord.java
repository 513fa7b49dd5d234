/*
 * Converts Ulip_transYYYYMMBean to and from a Record through BeanRecord.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Ulip_transYYYYMMBean and a Record of ulip_transYYYYMM@reinsurance.
public class Ulip_transYYYYMMRecord {
	public static Record getRecord(Ulip_transYYYYMMBean bean) {
		// The layout name is the fixed string ulip_transYYYYMM@reinsurance; this method does not
		// put a real month into it.
		return BeanRecord.toRecord(bean, "ulip_transYYYYMM@reinsurance");
	}

	public static Ulip_transYYYYMMBean getUlip_transYYYYMMBean(Record record) {
		return (Ulip_transYYYYMMBean) BeanRecord.toBean(record, Ulip_transYYYYMMBean.class);
	}
}
