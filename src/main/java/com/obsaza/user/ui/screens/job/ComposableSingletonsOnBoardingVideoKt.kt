package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Keeps each row lambda in one shared instance, so callers reuse it rather than allocate a new one
 * per composition.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName")
object `ComposableSingletons$OnBoardingVideoKt` {
    /**
     * The false argument marks the lambda as untracked.
     */
    internal var lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -212477525, false, `ComposableSingletons$OnBoardingVideoKt$1`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1966811518, false, `ComposableSingletons$OnBoardingVideoKt$2`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
}
