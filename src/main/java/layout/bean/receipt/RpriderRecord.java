package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RpriderBean and a Record of rprider@receipt.
public class RpriderRecord {
	/**
	 * The layout name is passed verbatim; nothing in this class checks it.
	 */
	public static Record getRecord(RpriderBean bean) {
		return BeanRecord.toRecord(bean, "rprider@receipt");
	}

	/**
	 * Keep the class argument and the cast on the same bean type.
	 */
	public static RpriderBean getRpriderBean(Record record) {
		return (RpriderBean) BeanRecord.toBean(record, RpriderBean.class);
	}
}
