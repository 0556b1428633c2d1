package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONObject;

import java.lang.reflect.Field;

/**
 * Fills a model's declared fields from the JSON keys of the same names, as AudioElement does.
 */
class JSONFields {

	/**
	 * A value of the wrong type is logged and skipped while the other fields still load.
	 */
	static void fill(Object bean, JSONObject jo) {
		// Only fields declared by the bean's own class are filled, not inherited ones.
		for (Field field : bean.getClass().getDeclaredFields()) {
			try {
				if (jo.has(field.getName())) {
					field.setAccessible(true);
					// A value of the wrong type makes Field.set throw IllegalArgumentException.
					field.set(bean, jo.get(field.getName()));
				}
			} catch (Exception e) {
				LogUtil.log(e.getMessage(), e);
			}
		}
	}
}
