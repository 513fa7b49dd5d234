package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbpayerBean and a Record of nbpayer@cbranch.
public class NbpayerRecord {
	public static Record getRecord(NbpayerBean bean) {
		return BeanRecord.toRecord(bean, "nbpayer@cbranch");
	}

	/**
	 * The cast throws ClassCastException if toBean returns another type.
	 */
	public static NbpayerBean getNbpayerBean(Record record) {
		return (NbpayerBean) BeanRecord.toBean(record, NbpayerBean.class);
	}
}
