package layout.bean.amlo;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between FatcaBean and a Record of fatca@amlo.
public class FatcaRecord {
	/**
	 * The layout name must name the layout whose fields FatcaBean mirrors.
	 */
	public static Record getRecord(FatcaBean bean) {
		return BeanRecord.toRecord(bean, "fatca@amlo");
	}

	/**
	 * If toBean returns another class, this cast throws ClassCastException.
	 */
	public static FatcaBean getFatcaBean(Record record) {
		return (FatcaBean) BeanRecord.toBean(record, FatcaBean.class);
	}
}
