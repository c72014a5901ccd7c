package cn.com.britevel.ripplescloud.common.base.i18n;

import cn.com.britevel.ripplescloud.common.base.context.BaseContext;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A key of the message bundle i18n/messages. Enums implement it with no methods: the key is the
 * constant's name.
 */
public interface MessageKey {

    String name();

    default String key() {
        return name();
    }

    /**
     * The text in the request's language (LangCode header, zh-CN by default); the key itself where
     * the bundle has no text for it.
     */
    default String message() {
        ResourceBundle bundle = ResourceBundle.getBundle("i18n/messages",
                Locale.forLanguageTag(BaseContext.getLanguage()),
                ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
        return bundle.containsKey(key()) ? bundle.getString(key()) : key();
    }
}
