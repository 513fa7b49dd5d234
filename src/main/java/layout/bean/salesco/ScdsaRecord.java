package layout.bean.salesco;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ScdsaBean and a Record of scdsa@salesco.
public class ScdsaRecord {
	/**
	 * The bean goes out under layout scdsa@salesco, not scdsaYYMM@salesco.
	 */
	public static Record getRecord(ScdsaBean bean) {
		return BeanRecord.toRecord(bean, "scdsa@salesco");
	}

	public static ScdsaBean getScdsaBean(Record record) {
		return (ScdsaBean) BeanRecord.toBean(record, ScdsaBean.class);
	}
}
