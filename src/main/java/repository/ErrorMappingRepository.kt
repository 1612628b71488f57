/*
 * Holds an ErrorMapper passed in through its constructor and declares no methods.
 */
package repository

import mapper.ErrorMapper

class ErrorMappingRepository(
    private val errorMapper: ErrorMapper
)
