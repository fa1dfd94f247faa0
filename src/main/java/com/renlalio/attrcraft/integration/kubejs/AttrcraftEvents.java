/*
 * Declares the KubeJS event group AttrcraftEvents with one server-side event, attributeApplied,
 * which carries AttributeAppliedKubeEvent and is posted by AttrcraftKubeJSPlugin.
 */
package com.renlalio.attrcraft.integration.kubejs;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

/**
 * AttributeCraft 注册的 KubeJS 事件组。
 * 所有属性添加事件通过 {@code AttrcraftEvents.attributeApplied(...)} 订阅。
 */
public final class AttrcraftEvents {
    public static final EventGroup GROUP = EventGroup.of("AttrcraftEvents");
    public static final EventHandler ATTRIBUTE_APPLIED = GROUP.server(
        "attributeApplied",
        () -> AttributeAppliedKubeEvent.class
    );

    private AttrcraftEvents() {}
}
