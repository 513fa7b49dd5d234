package layout.bean.cbranch.bpc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AgchequeBean and a Record of agcheque@cbranch.
public class AgchequeRecord {
	public static Record getRecord(AgchequeBean bean) {
		return BeanRecord.toRecord(bean, "agcheque@cbranch");
	}

	/**
	 * The cast throws ClassCastException on another type; null passes unchanged.
	 */
	public static AgchequeBean getAgchequeBean(Record record) {
		return (AgchequeBean) BeanRecord.toBean(record, AgchequeBean.class);
	}
}
