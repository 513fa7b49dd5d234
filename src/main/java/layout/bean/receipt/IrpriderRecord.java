package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between IrpriderBean and a Record of irprider@receipt.
public class IrpriderRecord {
	/**
	 * The layout name is passed verbatim; nothing in this class checks it.
	 */
	public static Record getRecord(IrpriderBean bean) {
		return BeanRecord.toRecord(bean, "irprider@receipt");
	}

	/**
	 * Keep the class argument and the cast on the same bean type.
	 */
	public static IrpriderBean getIrpriderBean(Record record) {
		return (IrpriderBean) BeanRecord.toBean(record, IrpriderBean.class);
	}
}
