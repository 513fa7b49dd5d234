/*
 * Converts TlverifydmBean to a Record of the fixed tlverifydm layout through BeanRecord, and casts
 * BeanRecord's result back into the bean type.
 */
package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TlverifydmBean and a Record of tlverifydm@receipt.
public class TlverifydmRecord {
	public static Record getRecord(TlverifydmBean bean) {
		return BeanRecord.toRecord(bean, "tlverifydm@receipt");
	}

	public static TlverifydmBean getTlverifydmBean(Record record) {
		return (TlverifydmBean) BeanRecord.toBean(record, TlverifydmBean.class);
	}
}
