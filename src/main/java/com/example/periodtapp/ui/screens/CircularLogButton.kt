/*
 * One selectable log choice. The fill swaps between the two colours on selection, and the
 * container colour is reused as the ring, so a selected button stays outlined in its group's
 * colour. The selectable modifier sits on the whole column, so icon and label form one tap target
 * that carries the selected state. The image has no content description, so only the label names
 * the button.
 */
package com.example.periodtapp.ui.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A round button with its icon, light and ringed when selected, dark when not; its label below. */
@Composable
fun CircularLogButton(
    label: String,
    isSelected: Boolean,
    containerColor: Color,
    selectedColor: Color,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    Column(
        Modifier.width(72.dp).selectable(isSelected, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            Modifier.size(56.dp)
                .background(if (isSelected) selectedColor else containerColor, CircleShape)
                .then(if (isSelected) Modifier.border(3.dp, containerColor, CircleShape) else Modifier),
            contentAlignment = Alignment.Center
        ) {
            Image(painterResource(iconRes), null, Modifier.size(28.dp))
        }
        Text(label, style = MaterialTheme.typography.labelMedium, textAlign = TextAlign.Center)
    }
}
